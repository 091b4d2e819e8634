package backend;

/**
 * The back end's paths, one answer each, computed from the request and the data.
 */
final class Endpoints {

    private Endpoints() {
    }

    static void register(final BackendServer server) {
    }
}

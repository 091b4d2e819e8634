/*
 * Event bus on RxJava: each register call under a tag gets a fresh PublishSubject, post pushes a
 * value to every subject under that tag, and unregister drops one. Subscribers see only what is
 * posted after they register, since a PublishSubject replays nothing.
 */
package com.xi6666.carWash.base.network;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/*
 * 用RxJava实现的事件总线: 按tag注册, 按tag发送
 */

public class RxBus {
    private static RxBus instance;

    /**
     * Maps a tag to its live subjects; the lists are copy-on-write, so post can iterate while
     * another caller registers or unregisters.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static synchronized RxBus $() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * Each registration gets its own stream of what is posted under tag.
     */
    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        Subject<T, T> subject = PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            // Removing the last subject also removes the tag, so a later post under it does
            // nothing.
            subjects.remove((Subject) observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        // A tag with no registrations is silently ignored.
        if (subjectList != null) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }
}

/*
 * Holds one technician's name, face image address and id, and supplies a fixed sample list that
 * can be shown without a server response. The two-argument constructor sets only the name and
 * image, so the entries built by test leave technician_id null.
 */
package com.xi6666.store.mvp.bean;

import java.util.ArrayList;
import java.util.List;

public class TechnicianTeamBean {

    public String user_truename;
    public String user_face;
    public String technician_id;

    /**
     * Leaves all three fields null.
     */
    public TechnicianTeamBean() {
    }

    public TechnicianTeamBean(String user_truename, String user_face) {
        this.user_truename = user_truename;
        this.user_face = user_face;
    }

    /**
     * Builds a new ArrayList of nine entries on each call, so a caller may modify the returned
     * list without affecting later calls.
     */
    public static final List<TechnicianTeamBean> test() {
        List<TechnicianTeamBean> list = new ArrayList<>();
        TechnicianTeamBean t1 = new TechnicianTeamBean("测试技师1", "http://v3.qzone.cc/avatar/201611/08/09/35/58212bca5fd3b680.jpg!180x180.jpg");
        TechnicianTeamBean t2 = new TechnicianTeamBean("测试技师2", "http://v3.qzone.cc/avatar/201611/08/07/08/58210953431c9512.jpeg!180x180.jpg");
        TechnicianTeamBean t3 = new TechnicianTeamBean("测试技师3", "http://v3.qzone.cc/avatar/201611/08/05/53/5820f7eae6a59405.jpeg!200x200.jpg");
        TechnicianTeamBean t4 = new TechnicianTeamBean("测试技师4", "http://v3.qzone.cc/avatar/201611/08/05/53/5820f7dce5a01241.jpeg!200x200.jpg");
        TechnicianTeamBean t5 = new TechnicianTeamBean("测试技师5", "http://v3.qzone.cc/avatar/201611/07/13/06/58200be54a4e5005.jpg!200x200.jpg");
        TechnicianTeamBean t6 = new TechnicianTeamBean("测试技师6", "http://v3.qzone.cc/avatar/201611/05/13/36/581d6fdad9310401.jpg!200x200.jpg");
        TechnicianTeamBean t7 = new TechnicianTeamBean("测试技师7", "http://v3.qzone.cc/avatar/201610/17/23/51/5804f39f2bbd1416.jpeg!200x200.jpg");
        TechnicianTeamBean t8 = new TechnicianTeamBean("测试技师8", "http://v3.qzone.cc/avatar/201608/23/17/53/57bc1d29ac107675.jpg!200x200.jpg");
        TechnicianTeamBean t9 = new TechnicianTeamBean("测试技师9", "http://cdnq.duitang.com/uploads/item/201502/11/20150211090218_CGuxP.thumb.700_0.jpeg");

        // Insertion order fixes the list order: index 0 is t1 and index 8 is t9.
        list.add(t1);
        list.add(t2);
        list.add(t3);
        list.add(t4);
        list.add(t5);
        list.add(t6);
        list.add(t7);
        list.add(t8);
        list.add(t9);

        return list;
    }
}

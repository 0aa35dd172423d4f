package oms.mmc.recycler.adapter;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int reverseLayout = 2130969960;
        public static final int layoutManager = 2130969479;
        public static final int spanCount = 2130970097;
        public static final int stackFromEnd = 2130970198;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165518;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165519;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165520;
        public static final int lib_adapter_dimen_8 = 2131165522;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int lib_adapter_loading_01 = 2131231680;
        public static final int lib_adapter_loading_02 = 2131231681;
        public static final int lib_adapter_loading_03 = 2131231682;
        public static final int lib_adapter_loadmore_default = 2131231683;
    }

    public static final class id {
        private id() {
        }

        public static final int item_touch_helper_previous_elevation = 2131363224;
        public static final int alc_sub_loading_img = 2131362069;
        public static final int alc_listview_header = 2131362005;
    }

    public static final class layout {
        private layout() {
        }

        public static final int lib_adapter_loadmore = 2131558867;
        public static final int lib_adapter_stick_header = 2131558868;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_stackFromEnd = 11;
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969246, 2130969247, 2130969248,
                2130969249, 2130969250, 2130969479, 2130969960, 2130970097, 2130970198};
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_android_clipToPadding = 1;
    }
}

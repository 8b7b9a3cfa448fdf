package com.ixlanor.cubemaster3d.resources;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int container=2131165279;
        public static final int ad_view_container=2131165247;
    }

    public static final class layout {
        private layout() {
        }

        public static final int banner_layout=2131361820;
    }
}

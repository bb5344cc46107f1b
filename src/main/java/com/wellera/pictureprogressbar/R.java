package com.wellera.pictureprogressbar;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int animMode = 2130968663;
        public static final int backGroundColor = 2130968677;
        public static final int backgroundDrawable = 2130968679;
        public static final int barColor = 2130968688;
        public static final int barDrawable = 2130968689;
        public static final int drawable = 2130968849;
        public static final int drawableHeightOffset = 2130968850;
        public static final int gradientEndColor = 2130968920;
        public static final int gradientStartColor = 2130968921;
        public static final int halfDrawableHeight = 2130968922;
        public static final int halfDrawableWidth = 2130968923;
        public static final int isGradient = 2130968966;
        public static final int isRound = 2130968969;
        public static final int isSetBar = 2130968970;
        public static final int max = 2130969092;
        public static final int progress = 2130969192;
        public static final int progressHeight = 2130969195;
        public static final int progressHeightOffset = 2130969196;
        public static final int refreshTime = 2130969205;
        public static final int rotateDegree = 2130969208;
        public static final int rotateRate = 2130969209;
        public static final int roundX = 2130969210;
        public static final int roundY = 2130969211;
        public static final int scaleMax = 2130969212;
        public static final int scaleMin = 2130969213;
        public static final int scaleRate = 2130969214;

        private attr() {
        }
    }

    public static final class id {
        public static final int ANIM_FRAME = 2131296257;
        public static final int ANIM_NULL = 2131296258;
        public static final int ANIM_ROTATE = 2131296259;
        public static final int ANIM_ROTATE_SCALE = 2131296260;
        public static final int ANIM_SCALE = 2131296261;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623976;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] PictureProgressBar;
        public static final int PictureProgressBar_animMode = 0;
        public static final int PictureProgressBar_backGroundColor = 1;
        public static final int PictureProgressBar_backgroundDrawable = 2;
        public static final int PictureProgressBar_barColor = 3;
        public static final int PictureProgressBar_barDrawable = 4;
        public static final int PictureProgressBar_drawable = 5;
        public static final int PictureProgressBar_drawableHeightOffset = 6;
        public static final int PictureProgressBar_gradientEndColor = 7;
        public static final int PictureProgressBar_gradientStartColor = 8;
        public static final int PictureProgressBar_halfDrawableHeight = 9;
        public static final int PictureProgressBar_halfDrawableWidth = 10;
        public static final int PictureProgressBar_isGradient = 11;
        public static final int PictureProgressBar_isRound = 12;
        public static final int PictureProgressBar_isSetBar = 13;
        public static final int PictureProgressBar_max = 14;
        public static final int PictureProgressBar_progress = 15;
        public static final int PictureProgressBar_progressHeight = 16;
        public static final int PictureProgressBar_progressHeightOffset = 17;
        public static final int PictureProgressBar_refreshTime = 18;
        public static final int PictureProgressBar_rotateDegree = 19;
        public static final int PictureProgressBar_rotateRate = 20;
        public static final int PictureProgressBar_roundX = 21;
        public static final int PictureProgressBar_roundY = 22;
        public static final int PictureProgressBar_scaleMax = 23;
        public static final int PictureProgressBar_scaleMin = 24;
        public static final int PictureProgressBar_scaleRate = 25;

        static {
                PictureProgressBar = new int[]{
                R.attr.animMode, R.attr.backGroundColor,
                R.attr.backgroundDrawable, R.attr.barColor,
                R.attr.barDrawable, R.attr.drawable,
                R.attr.drawableHeightOffset, R.attr.gradientEndColor,
                R.attr.gradientStartColor, R.attr.halfDrawableHeight,
                R.attr.halfDrawableWidth, R.attr.isGradient, R.attr.isRound,
                R.attr.isSetBar, R.attr.max,
                R.attr.progress, R.attr.progressHeight,
                R.attr.progressHeightOffset, R.attr.refreshTime,
                R.attr.rotateDegree, R.attr.rotateRate,
                R.attr.roundX, R.attr.roundY,
                R.attr.scaleMax, R.attr.scaleMin,
                R.attr.scaleRate
        };
        }

        private styleable() {
        }
    }
}

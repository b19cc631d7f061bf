package pl.droidsonroids.gif;

public final class R {
    private R() {}

    public static final class styleable {
        public static final int[] GifTextureView = { R.attr.gifSource, R.attr.isOpaque };

        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;

        public static final int[] GifView = { R.attr.freezesAnimation, R.attr.loopCount };

        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_loopCount = 1;

        private styleable() {}
    }

    public static final class attr {
        public static final int gifSource = 0x7f040130;
        public static final int isOpaque = 0x7f040157;
        public static final int loopCount = 0x7f0401c9;
        public static final int freezesAnimation = 0x7f04012e;

        private attr() {}
    }
}

package rm.com.audiowave;

public final class R {
    private R() {
    }

    public static final class attr {

        public static final int animateExpansion = 0x7f040032;
        public static final int chunkHeight = 0x7f0400c4;
        public static final int chunkRadius = 0x7f0400c5;
        public static final int chunkSpacing = 0x7f0400c6;
        public static final int chunkWidth = 0x7f0400c7;
        public static final int minChunkHeight = 0x7f040304;
        public static final int progress = 0x7f04039b;
        public static final int touchable = 0x7f0404be;
        public static final int waveColor = 0x7f0404fa;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] AudioWaveView = {
                R.attr.animateExpansion, R.attr.chunkHeight, R.attr.chunkRadius,
                R.attr.chunkSpacing, R.attr.chunkWidth, R.attr.minChunkHeight,
                R.attr.progress, R.attr.touchable, R.attr.waveColor
        };

        public static final int AudioWaveView_animateExpansion = 0;
        public static final int AudioWaveView_chunkHeight = 1;
        public static final int AudioWaveView_chunkRadius = 2;
        public static final int AudioWaveView_chunkSpacing = 3;
        public static final int AudioWaveView_chunkWidth = 4;
        public static final int AudioWaveView_minChunkHeight = 5;
        public static final int AudioWaveView_progress = 6;
        public static final int AudioWaveView_touchable = 7;
        public static final int AudioWaveView_waveColor = 8;

        private styleable() {
        }
    }
}

package com.oubowu.slideback;

/**
 * Replacement for the slideback library, which is not served here: how a screen may be slid away.
 */
public class SlideConfig {

    /**
     * Nothing in these stubs reads rotateScreen, so setting it has no effect here.
     */
    public boolean rotateScreen;
    public boolean edgeOnly;
    public boolean lock;
    public float edgePercent;
    public float slideOutPercent;

    public static class Builder {

        private final SlideConfig config = new SlideConfig();

        public Builder rotateScreen(boolean rotateScreen) {
            config.rotateScreen = rotateScreen;
            return this;
        }

        public Builder edgeOnly(boolean edgeOnly) {
            config.edgeOnly = edgeOnly;
            return this;
        }

        public Builder lock(boolean lock) {
            config.lock = lock;
            return this;
        }

        public Builder edgePercent(float edgePercent) {
            config.edgePercent = edgePercent;
            return this;
        }

        public Builder slideOutPercent(float slideOutPercent) {
            config.slideOutPercent = slideOutPercent;
            return this;
        }

        public SlideConfig create() {
            return config;
        }
    }
}

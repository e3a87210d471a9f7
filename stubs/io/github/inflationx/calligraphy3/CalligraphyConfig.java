package io.github.inflationx.calligraphy3;

/** Stand-in for Calligraphy's CalligraphyConfig: the default font asset and the font attribute id. */
public final class CalligraphyConfig {
    public final String defaultFontPath;
    public final int fontAttrId;

    private CalligraphyConfig(String defaultFontPath, int fontAttrId) {
        this.defaultFontPath = defaultFontPath;
        this.fontAttrId = fontAttrId;
    }

    public static final class Builder {
        private String defaultFontPath;
        /**
         * This stays 0 unless set, while Calligraphy's builder starts from its own fontPath
         * attribute.
         */
        private int fontAttrId;

        public Builder setDefaultFontPath(String path) {
            this.defaultFontPath = path;
            return this;
        }

        public Builder setFontAttrId(int attrId) {
            this.fontAttrId = attrId;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(defaultFontPath, fontAttrId);
        }
    }
}

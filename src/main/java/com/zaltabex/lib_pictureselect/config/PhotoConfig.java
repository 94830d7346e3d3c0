package com.zaltabex.lib_pictureselect.config;

/**
 * Settings of the photo selector.
 */
public class PhotoConfig {

    /**
     * What may be picked, as the MIME types offered to the system picker.
     */
    public enum Mode {
        ALL("image/*", "video/*");

        private final String[] mimeTypes;

        Mode(String... mimeTypes) {
            this.mimeTypes = mimeTypes;
        }

        public String[] getMimeTypes() {
            return mimeTypes;
        }
    }
}

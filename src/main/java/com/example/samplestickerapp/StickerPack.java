/*
 * Immutable holder for one pack as read from contents.json, with its stickers held as nested
 * Sticker values. The fields are public and final, so callers read them directly. The lists are
 * stored as passed in, without a copy.
 */
package com.example.samplestickerapp;

import java.util.List;

/**
 * One pack of assets/contents.json: its files live in the assets folder named by its identifier.
 */
public class StickerPack {
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    /**
     * Kept as text and served unchanged in the provider's image_data_version column.
     */
    public final String imageDataVersion;
    public final List<Sticker> stickers;

    public StickerPack(String identifier, String name, String publisher, String trayImageFile,
                       String imageDataVersion, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.imageDataVersion = imageDataVersion;
        this.stickers = stickers;
    }

    public static class Sticker {
        public final String imageFileName;
        /**
         * Emoji strings in file order; the provider joins them with commas.
         */
        public final List<String> emojis;

        public Sticker(String imageFileName, List<String> emojis) {
            this.imageFileName = imageFileName;
            this.emojis = emojis;
        }
    }
}

/*
 * Answers WhatsApp's content queries for the packs listed in assets/contents.json. A static
 * UriMatcher maps four path shapes under the authority to codes. query turns the metadata paths
 * into a pack cursor, holding all packs or only the one named by the last segment, and turns the
 * stickers path into one row per sticker. openAssetFile opens the asset named by the two segments
 * after stickers_asset, and getType gives a MIME type per code. Each query reads contents.json
 * again through StickerPackLoader. Insert, delete and update throw.
 */
package com.example.samplestickerapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Serves the shipped sticker packs to WhatsApp under BuildConfig.CONTENT_PROVIDER_AUTHORITY, with
 * the column names of WhatsApp's sticker-provider contract.
 */
public class StickerContentProvider extends ContentProvider {
    public static final String STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier";
    public static final String STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name";
    public static final String STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher";
    public static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    public static final String IMAGE_DATA_VERSION = "image_data_version";
    public static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    public static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";

    private static final int METADATA = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSET = 4;
    /**
     * With NO_MATCH, match returns -1 for any URI that no pattern covers, and that value lands in
     * each switch's default.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "metadata", METADATA);
        // "*" matches exactly one segment of any text, so metadata/1 gives METADATA_SINGLE_PACK
        // while metadata/1/x matches nothing.
        MATCHER.addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        MATCHER.addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "stickers/*", STICKERS);
        // Two wildcards, first the pack identifier and then the file name, as in
        // stickers_asset/1/01.webp.
        MATCHER.addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
    }

    @Override
    public boolean onCreate() {
        // Nothing is loaded here; the data is read at each query instead.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return packCursor(StickerPackLoader.fetchStickerPacks(getContext()), null);
            case METADATA_SINGLE_PACK:
                // The last segment is the identifier; an identifier that fits no pack yields an
                // empty cursor, not an error.
                return packCursor(StickerPackLoader.fetchStickerPacks(getContext()), uri.getLastPathSegment());
            case STICKERS:
                MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY});
                // findPack returns null for an unknown identifier, which leaves the cursor with
                // its columns but no rows.
                StickerPack pack = findPack(uri.getLastPathSegment());
                if (pack != null) {
                    for (StickerPack.Sticker sticker : pack.stickers) {
                        // The emojis are joined into one column, so ["😡","💥"] becomes "😡,💥".
                        cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                    }
                }
                return cursor;
            default:
                // Unknown paths throw here, and the resolver passes the exception back to the
                // caller.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * A null identifier keeps every pack; otherwise each pack whose identifier equals it gets a
     * row.
     */
    private Cursor packCursor(List<StickerPack> packs, String identifier) {
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_PACK_IDENTIFIER_IN_QUERY, STICKER_PACK_NAME_IN_QUERY,
                STICKER_PACK_PUBLISHER_IN_QUERY, STICKER_PACK_ICON_IN_QUERY, IMAGE_DATA_VERSION});
        for (StickerPack pack : packs) {
            if (identifier == null || identifier.equals(pack.identifier)) {
                // The values must follow the column order of the header above; the icon column
                // holds only the tray file name, not a path.
                cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile, pack.imageDataVersion});
            }
        }
        return cursor;
    }

    private StickerPack findPack(String identifier) {
        for (StickerPack pack : StickerPackLoader.fetchStickerPacks(getContext())) {
            // The first pack with an equal identifier is returned; a null argument matches nothing
            // because equals(null) is false.
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (MATCHER.match(uri) != STICKERS_ASSET) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        try {
            // The asset path is the identifier folder plus the file name, so
            // stickers_asset/1/01.webp opens assets/1/01.webp; openFd works only on assets stored
            // uncompressed.
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            // Any IOException, including a missing file, is reported as the FileNotFoundException
            // that the signature allows.
            throw new FileNotFoundException("No sticker file for " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                // The dir types mark multi-row cursors, and the item type marks the single-pack
                // one.
                return "vnd.android.cursor.dir/vnd." + BuildConfig.CONTENT_PROVIDER_AUTHORITY + ".metadata";
            case METADATA_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + BuildConfig.CONTENT_PROVIDER_AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + BuildConfig.CONTENT_PROVIDER_AUTHORITY + ".stickers";
            case STICKERS_ASSET:
                // Any file name that does not end in .png is typed as WebP.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}

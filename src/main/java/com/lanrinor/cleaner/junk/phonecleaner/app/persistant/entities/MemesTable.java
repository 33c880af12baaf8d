package com.lanrinor.cleaner.junk.phonecleaner.app.persistant.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A media path and whether it was marked as a meme, as a row of memes_table.
 */
@Entity(tableName = "memes_table")
public class MemesTable {
    @PrimaryKey
    @NonNull
    public final String itemPath;
    public final boolean isMemes;

    public MemesTable(@NonNull String itemPath, boolean isMemes) {
        this.itemPath = itemPath;
        this.isMemes = isMemes;
    }
}

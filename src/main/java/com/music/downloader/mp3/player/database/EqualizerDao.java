package com.music.downloader.mp3.player.database;

import com.music.downloader.mp3.player.model.CustomPreset;

import java.util.ArrayList;

public class EqualizerDao {
    public EqualizerDao(OfflineSqliteHelper helper) {
    }

    public ArrayList<String> getAllNamePreset() {
        return new ArrayList<>();
    }

    public ArrayList<CustomPreset> getAllPreset() {
        return new ArrayList<>();
    }

    public ArrayList<String> getCustomPreset() {
        return new ArrayList<>();
    }

    public long insertPreset(CustomPreset preset) {
        return -1;
    }

    public int updatePreset(CustomPreset preset) {
        return -1;
    }

    public int deletePreset(String name) {
        return 0;
    }

    public void deleteCustomPreset() {
    }

    public void addCustomPreset() {
    }
}

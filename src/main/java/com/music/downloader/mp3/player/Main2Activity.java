package com.music.downloader.mp3.player;

import androidx.appcompat.app.AppCompatActivity;

public class Main2Activity extends AppCompatActivity {
}

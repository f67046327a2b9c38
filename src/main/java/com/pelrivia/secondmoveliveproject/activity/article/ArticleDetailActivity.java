package com.pelrivia.secondmoveliveproject.activity.article;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Article detail (extras article_index, article_id, article_data). Not written yet: an empty screen until its job is done. */
public class ArticleDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

package com.pelrivia.secondmoveliveproject.activity.article;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Article detail (extras article_index, article_id, article_data). Dormant: its one opener is an ArticleListAdapter row (ArticleListAdapter.kt line 79), and nothing creates an ArticleListAdapter. */
public class ArticleDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

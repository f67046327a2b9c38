package com.pelrivia.secondmoveliveproject.activity.dongtai;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.fragment.PersonalDynamicFragment;

/**
 * My own posts (extra "userId"): the profile page's post list for that user, with a publish button as
 * CommendListActivity has. The list is read again on return from publishing.
 */
public class MyDynamicListActivity extends AppCompatActivity {
    private PersonalDynamicFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dynamic_list);
        findViewById(R.id.iv_my_dynamic_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_my_dynamic_release).setOnClickListener(v ->
                startActivity(new Intent(this, ReleaseDynamicNewActivity.class)));
        fragment = new PersonalDynamicFragment();
        Bundle args = new Bundle();
        args.putString("userId", getIntent().getStringExtra("userId"));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_my_dynamic, fragment).commitNow();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        fragment.refreshData();
    }
}

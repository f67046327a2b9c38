package com.pelrivia.secondmoveliveproject.activity.mine;

/** Help and feedback (Settings → 帮助与反馈): the first commit's FeedBackHelpActivity under the name Settings opens. */
public class HelpFeedBackActivity extends FeedBackHelpActivity {
}

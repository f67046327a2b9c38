package com.pelrivia.secondmoveliveproject.activity.mine;

/** Charm value details: the user's ledger entries, newest first. */
public class CharmDetailListActivity extends LedgerListActivity {
    @Override
    protected String title() {
        return "魅力值明细";
    }

    @Override
    protected String currency() {
        return "meili";
    }
}

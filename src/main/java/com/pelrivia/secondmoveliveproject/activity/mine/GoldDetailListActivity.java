package com.pelrivia.secondmoveliveproject.activity.mine;

/** Gold records: the user's ledger entries, newest first. */
public class GoldDetailListActivity extends LedgerListActivity {
    @Override
    protected String title() {
        return "金币明细";
    }

    @Override
    protected String currency() {
        return "jinbi";
    }
}

package com.pelrivia.secondmoveliveproject.activity.mine;

/** All balance changes (the bill): the user's ledger entries, newest first. */
public class AccountDetailactivity extends LedgerListActivity {
    @Override
    protected String title() {
        return "账单";
    }

    @Override
    protected String currency() {
        return "";
    }
}

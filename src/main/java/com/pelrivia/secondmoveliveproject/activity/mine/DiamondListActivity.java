package com.pelrivia.secondmoveliveproject.activity.mine;

/** Diamond records: the user's ledger entries, newest first. */
public class DiamondListActivity extends LedgerListActivity {
    @Override
    protected String title() {
        return "钻石明细";
    }

    @Override
    protected String currency() {
        return "zuanshi";
    }
}

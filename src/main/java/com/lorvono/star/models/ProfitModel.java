/*
 * Read-only holder of one profit row: six strings fixed by the constructor, each with a getter.
 */
package com.lorvono.star.models;

/**
 * One day of the profit table: points played, points won and the profit or loss.
 */
public class ProfitModel {
    private String sr_no;
    private String datet;
    private String totalgame;
    private String totalwin;
    /**
     * ptxt and pamt are kept as given; nothing here computes a profit from totalgame and totalwin.
     */
    private String ptxt;
    private String pamt;

    /**
     * All six are strings in field order, so mixed-up arguments still compile.
     */
    public ProfitModel(String sr_no, String datet, String totalgame, String totalwin, String ptxt, String pamt) {
        this.sr_no = sr_no;
        this.datet = datet;
        this.totalgame = totalgame;
        this.totalwin = totalwin;
        this.ptxt = ptxt;
        this.pamt = pamt;
    }

    public String getSr_no() {
        return sr_no;
    }

    public String getDatet() {
        return datet;
    }

    public String getTotalgame() {
        return totalgame;
    }

    public String getTotalwin() {
        return totalwin;
    }

    public String getPtxt() {
        return ptxt;
    }

    public String getPamt() {
        return pamt;
    }
}

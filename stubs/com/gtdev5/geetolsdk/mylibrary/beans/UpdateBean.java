// Stand-in for the maker's SDK (not served): the update data, with the QQ contract number, the
// share url and the switches by code.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.Map;

public class UpdateBean {
    private final Contract contract;
    private final String share_url;
    private final Map<String, Boolean> swt;

    public UpdateBean(String contractNum, String share_url, Map<String, Boolean> swt) {
        this.contract = new Contract(contractNum);
        this.share_url = share_url;
        this.swt = swt;
    }

    public Contract getContract() {
        return contract;
    }

    public String getShare_url() {
        return share_url;
    }

    public Map<String, Boolean> getSwt() {
        return swt;
    }

    public static class Contract {
        private final String num;

        Contract(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }
    }
}

// Stand-in for the MT SDK's exchange codes (a server-side service, not rebuilt): codes are checked
// against the table exchange_codes.tsv beside this file; a code is used up on its first success.
package com.mt.util;

import android.app.Activity;

import com.mt.act.Gift;
import com.mt.act.GiftType;
import com.mt.act.Prop;
import com.mt.act.VerifyCodeCallBack;
import com.mt.act.VerifyState;
import com.mt.util.common.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MtActivity {
    private static final Map<String, Gift> GIFTS = new HashMap<>();
    private static final Map<String, LocalDate> LAST_DAYS = new HashMap<>();
    private static final Set<String> USED = new HashSet<>();

    static {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                MtActivity.class.getResourceAsStream("exchange_codes.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("#") || line.isBlank()) continue;
                String[] cells = line.split("\t");
                ArrayList<Prop> props = new ArrayList<>();
                for (String prop : cells[5].split(",")) {
                    String[] nameCount = prop.split(":");
                    props.add(new Prop(nameCount[0], Integer.parseInt(nameCount[1])));
                }
                GIFTS.put(cells[0], new Gift(Integer.parseInt(cells[1]), cells[2], GiftType.valueOf(cells[3]), props));
                LAST_DAYS.put(cells[0], LocalDate.parse(cells[4]));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<Gift> getGiftByType(GiftType type) {
        List<Gift> gifts = new ArrayList<>();
        for (Gift gift : GIFTS.values()) {
            if (gift.type == type) gifts.add(gift);
        }
        return gifts;
    }

    /** An unknown code answers with no gift; a known one is checked for its last day, then for use. */
    public static void verifyExchangeCode(Activity activity, String code, VerifyCodeCallBack callBack) {
        Gift gift = GIFTS.get(code);
        VerifyState state;
        if (gift == null) state = VerifyState.CODE_VERIFY_UNKOWN;
        else if (LocalDate.now().isAfter(LAST_DAYS.get(code))) state = VerifyState.CODE_VERIFY_TIMEOUT;
        else if (USED.add(code)) state = VerifyState.CODE_VERIFY_SUCCESS;
        else state = VerifyState.CODE_VERIFY_USERD;
        LogUtil.i("verifyExchangeCode " + code + ": " + state);
        callBack.verifyResult(state, gift);
    }
}

/*
 * Runs the aapt tool on the packed archive target/res.ap_ and searches its text output, checking
 * that every id in each nested class of R appears in the resource table and that the app label and
 * icon match.
 */
package com.solsavia.ultimatesmashring;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {

    private static String dump(String what) throws Exception {
        // Only standard output is read, decoded with the platform default charset.
        return new String(new ProcessBuilder("aapt", "dump", what, "target/res.ap_").start().getInputStream().readAllBytes());
    }

    @Test
    public void packedTableNamesEveryIdOfR() throws Exception {
        String table = dump("resources");
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // %08x pads to eight lowercase hex digits, so 255 in R.drawable as x gives
                // "0x000000ff com.solsavia.ultimatesmashring:drawable/x:".
                String entry = String.format("0x%08x com.solsavia.ultimatesmashring:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, table.contains(entry));
            }
        }
    }

    @Test
    public void appIsLabelledWithItsNameAndIcon() throws Exception {
        // The badging dump lists the app's label and icon path.
        assertTrue(dump("badging").contains("label='Ultimate Smash Ring' icon='res/drawable/app_icon.png'"));
    }
}

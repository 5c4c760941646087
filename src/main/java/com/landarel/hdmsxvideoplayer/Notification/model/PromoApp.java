/*
 * Holds a fixed set of three promoted app names and descriptions, used as notification titles and
 * texts.
 */
package com.landarel.hdmsxvideoplayer.Notification.model;

import java.util.ArrayList;

public class PromoApp {
    static ArrayList<PromoApp> promoApps = new ArrayList<>();
    String name;
    String description;

    public PromoApp(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public static ArrayList<PromoApp> getApps() {
        // The static list is cleared before refilling, so repeated calls return the same three
        // entries rather than growing, and every caller gets that one shared list.
        promoApps.clear();
        promoApps.add(new PromoApp("MAX Player", "4K HD Video Player All Format"));
        promoApps.add(new PromoApp("Lock Screen", "Pattern Keypad App Security"));
        promoApps.add(new PromoApp("Music Player", "MP3 Player, Audio Player"));
        return promoApps;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}

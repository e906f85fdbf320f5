package com.up.sn.util;

import com.up.sn.ui.fragment.HomeFragment;

import java.util.ArrayList;

/**
 * Values the screens share: the session, the region filter and the message settings.
 */
public class ConstantUtil {
    /**
     * The server's address: the setting "sn.server", by default the server stand-in on this
     * machine.
     */
    public static String BASE_URL = System.getProperty("sn.server", "http://127.0.0.1:8866/");
    public static String TOKEN = "";
    public static String USERID = "";
    public static String SERVICEID = "";
    public static String PROVINCE = "";
    public static String CITY = "";
    public static String DISTRICT = "";
    public static ArrayList<HomeFragment.Data> Data = new ArrayList<>();
    public static int msg;
    public static int audio;
    public static int shock;
}

/*
 * Static configuration for the app: two remote check URLs, a fixed list of test device ids, a
 * catalogue of locale entries with display labels and query tokens, the five tab entries, and a
 * random pick among bundled thumbnail drawables. The only shared state is the two URL fields,
 * which are public, static and not final, so any code can reassign them at runtime. Every
 * list-building method allocates a new list on each call, so callers own what they get back and
 * cannot affect later calls by changing it. The methods that take a Context use it only to resolve
 * string resources, so labels come out in whatever language that Context's resources are set to.
 * No method depends on another being called first.
 */
package com.music.downloader.mp3.player.utils;

import android.content.Context;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.model.LocaleLanguage;
import com.music.downloader.mp3.player.model.TabModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Used only through its static members; nothing here reads or writes instance state, so creating
 * an instance gains nothing.
 */
public class AppConstants {

    /**
     * Not final, so this value can be replaced at runtime; any reader sees whatever was last
     * assigned, not necessarily the literal given here.
     */
    public static String URL_CHECK_ADS = "https://config.example/checkadsmp3downloadv3/master/check.json";
    /**
     * Same as the field above: a mutable static string, read wherever it is needed rather than
     * fixed at compile time.
     */
    public static String URL_CHECK_PUB = "https://config.example/checkpub/master/check.json";

    /**
     * Returns four device id strings in a fixed order; the strings are passed through unchanged
     * and must not be edited or reformatted.
     */
    public static final List<String> testDevices(){
        // Arrays.asList gives a fixed-size list backed by a new array on every call, so set()
        // works but add() or remove() throw UnsupportedOperationException; callers that need to
        // grow the list must copy it into an ArrayList first.
        return Arrays.asList("5A8167409A32C7D3AB959286717678D3", "55ECB36F8A4DE2D4BD04AF5B9C6171B2", "1898043E9C40FB409D52C3DF62F075D4", "F51A24B480339E82777846945F2FDDDD");
    }


    /**
     * Builds the full locale catalogue in one pass: each of the 104 add calls creates one
     * LocaleLanguage from a code string, a label resolved through context.getString, and an opaque
     * query token. The result keeps insertion order, so index 0 is always the ar_SA entry and the
     * last index, 103, is en_ZW. Nothing is cached, so every call resolves all 104 labels again; a
     * Context with different resources yields different labels for the same codes and tokens.
     */
    public static final ArrayList<LocaleLanguage> getListLocate(Context context){
        // A fresh ArrayList per call, so sorting or filtering the returned list never changes what
        // the next caller receives.
        ArrayList<LocaleLanguage> list = new ArrayList<>();
        // Each token string is stored exactly as written, with its trailing percent escapes;
        // changing even one character changes the value handed to LocaleLanguage.
        list.add(new LocaleLanguage("ar_SA", context.getString(R.string.ar_SA), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha0dhb1otcEZsR0FrOUl6aV9zLXloXw%3D%3D"));
        list.add(new LocaleLanguage("ar_EG", context.getString(R.string.ar_EG), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha244TWJJVjRXVk9FQ1BkWHZTMTd5Wg%3D%3D"));
        list.add(new LocaleLanguage("ar_DZ", context.getString(R.string.ar_DZ), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhazZENjRxeFpjcUJsNHlPWDJTT0w3Ug%3D%3D"));
        list.add(new LocaleLanguage("en_AU", context.getString(R.string.en_AU), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhay1reC1oVjhIZmEwb19kdkI3aEJVQg%3D%3D"));
        list.add(new LocaleLanguage("es_AR", context.getString(R.string.es_AR), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbTRyRklFWVRCNGxaWFVoOU1CZVk4VA%3D%3D"));
        list.add(new LocaleLanguage("az_AZ", context.getString(R.string.az_AZ), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbGRIZWUwM1RpRnRtZ3lUdThzb0JuSQ%3D%3D"));
        list.add(new LocaleLanguage("en_IN", context.getString(R.string.en_IN), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbUhuZUdJdnVBQ25XcmhMUHpkMTRRVA%3D%3D"));
        list.add(new LocaleLanguage("pl_PL", context.getString(R.string.pl_PL), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbWdldVpzckQtZVhyWWlpbm1wTTMxTg%3D%3D"));
        list.add(new LocaleLanguage("ar_BH", context.getString(R.string.ar_BH), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbFg4U2Q2QWFTdFhHY213cTQ2YmJxag%3D%3D"));
        list.add(new LocaleLanguage("mk_MK", context.getString(R.string.mk_MK), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhazc4Y0lTdmdRRGRRanVBbERicjlrZQ%3D%3D"));
        list.add(new LocaleLanguage("be_BY", context.getString(R.string.be_BY), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbDZFdTRfcWhFT0dWNFc3WHJxbmZpWg%3D%3D"));
        list.add(new LocaleLanguage("en_BE", context.getString(R.string.en_BE), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbkdHdzVtTFhLUGtQMW5TeU1WV0swMQ%3D%3D"));
        list.add(new LocaleLanguage("es_BO", context.getString(R.string.es_BO), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbXFXX3JBM3E4Z1JpaVNJYWZxMHV2Ug%3D%3D"));
        list.add(new LocaleLanguage("bs_BA", context.getString(R.string.bs_BA), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbDZBSzlYNWV0NXJWNmd6Uy1URVZOMA%3D%3D"));
        list.add(new LocaleLanguage("pt_PT", context.getString(R.string.pt_PT), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha1ZTTFZGWm1Ka3NLcjV5RnE2bzhxaA%3D%3D"));
        list.add(new LocaleLanguage("pt_BR", context.getString(R.string.pt_BR), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha0lpU1NjeDdwR25TR0F3OWJOMEhrMQ%3D%3D"));
        list.add(new LocaleLanguage("bg_BG", context.getString(R.string.bg_BG), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbnIyMl81WUtRTl94allhbG1VVFFWaQ%3D%3D"));
        list.add(new LocaleLanguage("ar_AE", context.getString(R.string.ar_AE), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbUFBQWxpcHFyMWRYR1A0c1BNaFBQdQ%3D%3D"));
        list.add(new LocaleLanguage("en_CA", context.getString(R.string.en_CA), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbTFNcE5wakJ4d1JFMlJqNlptcWNLUQ%3D%3D"));
        list.add(new LocaleLanguage("es_CL", context.getString(R.string.es_CL), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbUFCR0tZYjV0MV94MksxN2E3Y2dwRA%3D%3D"));
        list.add(new LocaleLanguage("es_CO", context.getString(R.string.es_CO), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbHloblYzZVdtN2hwMjROQkFsbWpXMA%3D%3D"));
        list.add(new LocaleLanguage("es_CR", context.getString(R.string.es_CR), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbmtLLWttcjdtZ0R2bXYwdUNkZE83MA%3D%3D"));
        list.add(new LocaleLanguage("es_DO", context.getString(R.string.es_DO), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbGhXU2lDMElYN2gza3hvbFFOX1FfQg%3D%3D"));
        list.add(new LocaleLanguage("hr_HR", context.getString(R.string.hr_HR), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha2FPLWJkX3pmQzlMQmEwUzM4MWFVaQ%3D%3D"));
        list.add(new LocaleLanguage("zh_TW", context.getString(R.string.zh_TW), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbGp6dHdMUHdNRnM2emdzYTFVN1E4SA%3D%3D"));
        list.add(new LocaleLanguage("da_DK", context.getString(R.string.da_DK), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha1hadkhzMm56M3Q3anQ5TGl0Ujlkeg%3D%3D"));
        list.add(new LocaleLanguage("el_CY", context.getString(R.string.el_CY), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhblB3LWZTNEFmWFhNdW03cmZDX1ZabQ%3D%3D"));
        list.add(new LocaleLanguage("de_DE", context.getString(R.string.de_DE), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbnBXaHlpVl9rZzF2VXJEVXp3ZlBLdw%3D%3D"));
        list.add(new LocaleLanguage("es_EC", context.getString(R.string.es_EC), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbl94bTNTLXRKODFaS25GWUFmU1duTA%3D%3D"));
        list.add(new LocaleLanguage("es_SV", context.getString(R.string.es_SV), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha1ZGYkctT01UZkhmSzV1MzBkR0FSMg%3D%3D"));
        list.add(new LocaleLanguage("et_EE", context.getString(R.string.et_EE), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbnFVbFlGS2JPRXhJX09zaFJDVS1xUQ%3D%3D"));
        list.add(new LocaleLanguage("ka_GE", context.getString(R.string.ka_GE), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbS0zNnRvZmRkQ00tWUFHRGxWbTdVWQ%3D%3D"));
        list.add(new LocaleLanguage("en_GH", context.getString(R.string.en_GH), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbmdmdnUxY3lLVUtvSnpYZDFmaEZiYQ%3D%3D"));
        list.add(new LocaleLanguage("es_GT", context.getString(R.string.es_GT), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbDcxWFFVYTc4ZjE1dHRnM05vaHA1bQ%3D%3D"));
        list.add(new LocaleLanguage("nl_NL", context.getString(R.string.nl_NL), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbGwtSWxDdDhMQkxLLWZUbG1LRHVkUQ%3D%3D"));
        list.add(new LocaleLanguage("ko_KR", context.getString(R.string.ko_KR), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhazRyWjBFRjlCenhOSVFBUG9ubGRYeA%3D%3D"));
        list.add(new LocaleLanguage("en_US", context.getString(R.string.en_US), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbVBud2pLbmNhZUp3MDYzZlU1M3Q0cA%3D%3D"));
        list.add(new LocaleLanguage("es_HN", context.getString(R.string.es_HN), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbHdrN0M0MGhTbGhDM3dLMGV5Q0NfTA%3D%3D"));
        list.add(new LocaleLanguage("zh_HK", context.getString(R.string.zh_HK), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbFpVUmdENFZhU1ZPMXVvbG4xNE1scg%3D%3D"));
        list.add(new LocaleLanguage("hu_HU", context.getString(R.string.hu_HU), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhazduelNfeGtJMzFERTd2TlhwUUM2Sw%3D%3D"));
        list.add(new LocaleLanguage("el_GR", context.getString(R.string.el_GR), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbXg3Q1dJekpnbnhQWXpraWZNYWo4Qw%3D%3D"));
        // The code here is is_IS, but the label comes from R.string.en_IS, so this entry and the
        // later is_IS entry share a code while their labels come from different resources.
        list.add(new LocaleLanguage("is_IS", context.getString(R.string.en_IS), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhblZGRVc0R2gwcDc2QjBlQWJfMG5Rbg%3D%3D"));
        list.add(new LocaleLanguage("in_ID", context.getString(R.string.in_ID), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha2pzd3p6b05jcGZGQTNNZUJQQS02bA%3D%3D"));
        list.add(new LocaleLanguage("ar_IQ", context.getString(R.string.ar_IQ), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbDU5VkJOTjNLZXJlNkQzRGJvV1BiUw%3D%3D"));
        // Second is_IS entry; the codes are not unique, so a lookup that stops at the first match
        // on code returns the entry above, not this one.
        list.add(new LocaleLanguage("is_IS", context.getString(R.string.is_IS), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha2xiZkNWOFpqWU1UUTFsZkY0STNtYg%3D%3D"));
        list.add(new LocaleLanguage("ar_IL", context.getString(R.string.ar_IL), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbGdTbHVlNE1PeDJUWDlOQzMybjFYOQ%3D%3D"));
        list.add(new LocaleLanguage("en_JM", context.getString(R.string.en_JM), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbldiX0F1SXp5ZFFjbjlyOTduMTd2dQ%3D%3D"));
        list.add(new LocaleLanguage("ar_JO", context.getString(R.string.ar_JO), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbks0aWViVzZTWGlsNmo3cndTcDdSUA%3D%3D"));
        list.add(new LocaleLanguage("kk_KZ", context.getString(R.string.kk_KZ), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbEZnNkozSGZQVTZtN0VzRDhlRHcySA%3D%3D"));
        list.add(new LocaleLanguage("en_KE", context.getString(R.string.en_KE), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbjUtSzFidGdOSzFYeUljVFRnWDhCQw%3D%3D"));
        list.add(new LocaleLanguage("ar_KW", context.getString(R.string.ar_KW), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha29iZFctY1kyd05LOWJnZjl4emJISw%3D%3D"));
        list.add(new LocaleLanguage("lv_LV", context.getString(R.string.lv_LV), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha2ozbFJDa25MWXd3eFM5VXpZd3Bncg%3D%3D"));
        list.add(new LocaleLanguage("ar_LB", context.getString(R.string.ar_LB), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha3ZGRGN5cFBVblNKWDBabHBCSlllSA%3D%3D"));
        list.add(new LocaleLanguage("ar_LY", context.getString(R.string.ar_LY), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhazVRVUNsU3hwU3Uxalc5NURsWXpFNQ%3D%3D"));
        list.add(new LocaleLanguage("de_LI", context.getString(R.string.de_LI), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbl9MOGV4MlZxTVZRb3o1VV9BMUotRQ%3D%3D"));
        list.add(new LocaleLanguage("lt_LT", context.getString(R.string.lt_LT), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha1lucHVIY1ZtMVcwQ1VoQWxLMzlZRQ%3D%3D"));
        list.add(new LocaleLanguage("de_LU", context.getString(R.string.de_LU), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbXBtbUctYVlzbDdwckJmS3JzWUV3Zg%3D%3D"));
        // The code is the literal xx rather than a language_COUNTRY pair, and another entry
        // further down uses xx too; the two differ only in label resource and token.
        list.add(new LocaleLanguage("xx", context.getString(R.string.xx_MU), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbUFoSmV6TVhZY0RqWHZlQzZmak84OQ%3D%3D"));
        list.add(new LocaleLanguage("ms_MY", context.getString(R.string.ms_MY), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbGJYX29oM1JJXzhoVmVtSWx5ZDR0NA%3D%3D"));
        list.add(new LocaleLanguage("en_MT", context.getString(R.string.en_MT), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbmlqZk93M3pFanNiZlFhMTNaOHFLMw%3D%3D"));
        list.add(new LocaleLanguage("es_MX", context.getString(R.string.es_MX), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbnFiUXFKUjlkNUIzU0dvdUFKd05Jcg%3D%3D"));
        list.add(new LocaleLanguage("sr_ME", context.getString(R.string.sr_ME), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbW1mUGxUeFgySGtoUVZYUFpnem9QMA%3D%3D"));
        list.add(new LocaleLanguage("nn_NO", context.getString(R.string.nn_NO), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbk8xOS1OX1FxS1k2N3J2YkJocVZ5bA%3D%3D"));
        list.add(new LocaleLanguage("en_ZA", context.getString(R.string.en_ZA), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbmtMSWV6SU9yYzdsbDFFdjJydWxVRQ%3D%3D"));
        list.add(new LocaleLanguage("ne_NP", context.getString(R.string.ne_NP), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbmp4c3N3TzNwSUdFMktOTU5TMWY1MA%3D%3D"));
        list.add(new LocaleLanguage("en_NZ", context.getString(R.string.en_NZ), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha3VsVDVOZXZSQVE5bl95YkRPUkdzQg%3D%3D"));
        list.add(new LocaleLanguage("ru_RU", context.getString(R.string.ru_RU), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbW9uX085TE16cnNBSTUzYUcxVE9Oaw%3D%3D"));
        list.add(new LocaleLanguage("ja_JP", context.getString(R.string.ja_JP), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbFBkVjF3OE5FM3ZaS05KMjFOMzdGdQ%3D%3D"));
        list.add(new LocaleLanguage("es_NI", context.getString(R.string.es_NI), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbl9PTlZDVDgyVWcxeTJsQmMxYktyVw%3D%3D"));
        list.add(new LocaleLanguage("en_NG", context.getString(R.string.en_NG), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhblNSNWRfbUdoMXZ1YjE5UkliN0NoOA%3D%3D"));
        list.add(new LocaleLanguage("ar_OM", context.getString(R.string.ar_OM), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbTFJZjJqNnlsdU1IaUZEaWVEQnQ3Yg%3D%3D"));
        list.add(new LocaleLanguage("pa_PK", context.getString(R.string.pa_PK), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha2FpZjFLTTE0a1R2S3p5RVhGZkVNNg%3D%3D"));
        list.add(new LocaleLanguage("es_PA", context.getString(R.string.es_PA), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbTFyRFFMQkRzNV9vU3VJTHBEMlBvMg%3D%3D"));
        list.add(new LocaleLanguage("es_PY", context.getString(R.string.es_PY), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbXcyNEwyX3ZZNU9CWE9zbXRXSWRDUA%3D%3D"));
        list.add(new LocaleLanguage("es_PE", context.getString(R.string.es_PE), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbG9vQVJ0U2Q5cEpFbW9YQVdrRTVOcw%3D%3D"));
        list.add(new LocaleLanguage("fr_FR", context.getString(R.string.fr_FR), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbVhvZGtOeGV2aXM2V2laX3AwZXdGOA%3D%3D"));
        list.add(new LocaleLanguage("fi_FI", context.getString(R.string.fi_FI), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbTJYcmRialdwTWd1OHdKM291Y2lBYw%3D%3D"));
        list.add(new LocaleLanguage("en_PH", context.getString(R.string.en_PH), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha1liUXI2ZVN1ZlRvcDMtTXJCV0lyUQ%3D%3D"));
        list.add(new LocaleLanguage("es_PR", context.getString(R.string.es_PR), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbXJKeVEzNVFXamd5Q0czWFhUdC1OWg%3D%3D"));
        list.add(new LocaleLanguage("ar_QA", context.getString(R.string.ar_QA), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha052Y1Rxa0pVZkJLMUtrNzNFc011LQ%3D%3D"));
        // Second entry with code xx; only the label resource and the token tell it apart from the
        // earlier one.
        list.add(new LocaleLanguage("xx", context.getString(R.string.xx_RO), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhazBrMHE2T0o4R1pMWlVLU2ZKcFRpeA%3D%3D"));
        list.add(new LocaleLanguage("cs_CZ", context.getString(R.string.cs_CZ), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbDI3MERLdUc5eHV1S2NRb0Zaa1Nobw%3D%3D"));
        list.add(new LocaleLanguage("fr_SN", context.getString(R.string.fr_SN), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbWY1bFVCY2UxVk4zUUV5S2d5Nms2Qw%3D%3D"));
        list.add(new LocaleLanguage("sr_RS", context.getString(R.string.sr_RS), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbWQ3anFqUkdoZXQxWkJ1eTRqVVNzdw%3D%3D"));
        list.add(new LocaleLanguage("ms_SG", context.getString(R.string.ms_SG), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbWIzOVNIUnc4cGtoNEZIUk04TXJTeQ%3D%3D"));
        list.add(new LocaleLanguage("sk_SK", context.getString(R.string.sk_SK), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbkZocHA3anhYd1RqUUxnd0M1RFlIYQ%3D%3D"));
        list.add(new LocaleLanguage("sl_SI", context.getString(R.string.sl_SI), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhblZON0ZrOWd6N3lCc3QtaWNLS0lTUw%3D%3D"));
        list.add(new LocaleLanguage("si_LK", context.getString(R.string.si_LK), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbjVmT3ZZeDZxMkJ6S2NZSVJtTWJ2Yw%3D%3D"));
        list.add(new LocaleLanguage("en_TZ", context.getString(R.string.en_TZ), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbFdEQnhjN1F6SXhCMHluS29kM05wSg%3D%3D"));
        list.add(new LocaleLanguage("es_ES", context.getString(R.string.es_ES), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhazlNMUlzSUlFVXB2dEFaUkJJczBveA%3D%3D"));
        list.add(new LocaleLanguage("th_TH", context.getString(R.string.th_TH), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbjV2enVKY3hsb0hXS05TWkJDZm9SUQ%3D%3D"));
        list.add(new LocaleLanguage("tr_TR", context.getString(R.string.tr_TR), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbFZMenoyc2FKcEtVR0JrMXFxMW95MA%3D%3D"));
        list.add(new LocaleLanguage("fr_CH", context.getString(R.string.fr_CH), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbjRIZ1pNT00wY012NnVLTlpwX2dxUA%3D%3D"));
        list.add(new LocaleLanguage("de_CH", context.getString(R.string.de_CH), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbUxKTVppZ1N5TFpsUmV2UUhlcVBsaA%3D%3D"));
        list.add(new LocaleLanguage("ar_TN", context.getString(R.string.ar_TN), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha0RwUTFPZDkzNHFvUjdiTGZFU3gtVA%3D%3D"));
        // en_AU appears for the second time, here with the label resource en_AU_2 and a different
        // token, so matching on code alone cannot single out one of the two Australian entries.
        list.add(new LocaleLanguage("en_AU", context.getString(R.string.en_AU_2), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbVBqNUNjLUJpaDVvcXNRYjJhd3Bxcw%3D%3D"));
        list.add(new LocaleLanguage("en_UG", context.getString(R.string.en_UG), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbWcwN28ySFREVDJ5THhsWFNCYkh5Qw%3D%3D"));
        list.add(new LocaleLanguage("ru_UA", context.getString(R.string.ru_UA), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlha0dhb1otcEZsR0FrOUl6aV9zLXloXw%3D%3D"));
        list.add(new LocaleLanguage("es_UY", context.getString(R.string.es_UY), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbE9jR3gtTUpFRmNUQTBBV0w4NTRKNA%3D%3D"));
        list.add(new LocaleLanguage("vi_VN", context.getString(R.string.vi_VN), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbW42X05FZFc5TGswZDdXZWVST0Q2VA%3D%3D"));
        list.add(new LocaleLanguage("en_GB", context.getString(R.string.en_GB), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbkJodVBsX3k3d1k1MGtiMGh5WW16bw%3D%3D"));
        list.add(new LocaleLanguage("it_IT", context.getString(R.string.it_IT), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbkwyMWhzck1tbEJqb3pfcGNxMUFuVw%3D%3D"));
        list.add(new LocaleLanguage("ar_YE", context.getString(R.string.ar_YE), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbjVSN1lGUFFSWU5JR2J1TXlHT1JhZA%3D%3D"));
        // Last entry; anything added after it takes index 104 and shifts nothing that comes
        // before.
        list.add(new LocaleLanguage("en_ZW", context.getString(R.string.en_ZW), "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhblQ4U3J4cXp4Wmc1Mm1IQjF2MVV4UQ%3D%3D"));
        return list;
    }

    /**
     * Builds the five bottom-level tabs in a fixed order, pairing a label resolved through the
     * Context with a drawable resource id. Positions follow insertion order: music 0, explore 1,
     * player 2, downloaded 3, recently played 4. Inserting or reordering lines shifts every index
     * after the change.
     */
    public static ArrayList<TabModel> getListTab(Context context){
        // New list on every call, so a caller that removes or reorders tabs does not affect any
        // other caller.
        ArrayList<TabModel> list = new ArrayList<>();
        // TabModel receives the already resolved string, not the resource id, so the label is
        // frozen in the language of the Context used for this call.
        list.add(new TabModel(context.getString(R.string.music), R.drawable.ic_music_app));
        list.add(new TabModel(context.getString(R.string.explore), R.drawable.ic_trending));
        list.add(new TabModel(context.getString(R.string.player), R.drawable.ic_musicplayer));
        list.add(new TabModel(context.getString(R.string.downloaded), R.drawable.ic_download));
        list.add(new TabModel(context.getString(R.string.recently_played), R.drawable.ic_recent));
        return list;
    }

     /**
      * Picks one drawable id at random from the 20 listed below and returns it as an int resource
      * id, ready to use as a placeholder image.
      */
     public static int randomThumb(){
        // Rebuilt on every call; the list is local and never shared, so its contents cannot drift
        // between calls.
        ArrayList<Integer> m = new ArrayList<>();
        // The ids are added in a non-numeric order, but only the count matters to the pick: the
        // order changes which index maps to which image, not the chance of any one image.
        m.add(R.drawable.image1);m.add(R.drawable.image12);m.add(R.drawable.image14);m.add(R.drawable.image15);m.add(R.drawable.image16);
        m.add(R.drawable.image17);m.add(R.drawable.image18);m.add(R.drawable.image19);m.add(R.drawable.image2);m.add(R.drawable.image3);
        m.add(R.drawable.image4);m.add(R.drawable.image5);m.add(R.drawable.image6);m.add(R.drawable.image7);m.add(R.drawable.image8);
        m.add(R.drawable.image9);m.add(R.drawable.image10);m.add(R.drawable.image11);m.add(R.drawable.image13);m.add(R.drawable.image20);
        // With 20 ids, m.size()-1 is 19, and that bound is handed to AppUtils.getRandomNumber; the
        // returned value is used directly as an index, so m.get throws IndexOutOfBoundsException
        // for anything outside 0 to 19. Whether index 19 can come back depends on how
        // getRandomNumber treats its bound.
        return m.get(AppUtils.getRandomNumber(m.size()-1));
    }


}

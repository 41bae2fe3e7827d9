/*
 * Background intent service that, for every intent it handles, loads the card_sort.json asset into
 * the card-sort Realm as CardSortResult objects. It then logs how many such objects the Realm
 * holds.
 */
package com.dramevio.qws.bkj.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dramevio.qws.bkj.bean.CardSortResult;

import app.util.GameUtils;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;

public class CardSortService extends IntentService {

    public CardSortService() {
        super("CardSortService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        importCards();
    }

    public final void importCards() {
        // Opened with the card-sort configuration and closed at the end of this method, after the
        // count is logged.
        Realm realm = Realm.getInstance(GameUtils.buildCardSortConfig());
        try (InputStream is = getAssets().open("card_sort.json")) {
            // The import runs between beginTransaction() and commitTransaction(); if createAllFromJson
            // throws IOException the commit is skipped.
            realm.beginTransaction();
            realm.createAllFromJson(CardSortResult.class, is);
            realm.commitTransaction();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs whether or not the import succeeded, so the logged count is whatever the Realm
        // holds afterwards.
        Log.i("CardSortService", "卡片编号: " + realm.where(CardSortResult.class).findAll().size());
        realm.close();
    }
}

/*
 * Stand-in for the Giphy SDK's picker dialog (see com.giphy.sdk.ui.Giphy): lists the GIF addresses
 * served at Giphy.sourceUrl and passes the picked one to the selection listener as a Media.
 */
package com.giphy.sdk.ui.views;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.Giphy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class GiphyDialogFragment extends DialogFragment {
    public interface GifSelectionListener {
        void onGifSelected(Media media, String searchTerm, GPHContentType selectedContentType);

        void onDismissed(GPHContentType selectedContentType);

        void didSearchTerm(String term);
    }

    public GifSelectionListener gifSelectionListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle("GIPHY").setAdapter(adapter, (d, which) -> {
            String url = adapter.getItem(which);
            // The Media id is the list position and the search term is null; with no search box,
            // didSearchTerm is never called, unlike the SDK's dialog.
            if (gifSelectionListener != null) gifSelectionListener.onGifSelected(new Media(String.valueOf(which), url), null, GPHContentType.gif);
        }).create();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(Giphy.sourceUrl).openStream()))) {
                for (String line; (line = reader.readLine()) != null; ) if (!line.trim().isEmpty()) urls.add(line.trim());
            } catch (Exception ignored) {
                // An unreachable source leaves the list empty.
            }
            main.post(() -> adapter.addAll(urls));
        }).start();
        return dialog;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // Always reports gif, since this dialog never reads any settings.
        if (gifSelectionListener != null) gifSelectionListener.onDismissed(GPHContentType.gif);
    }
}

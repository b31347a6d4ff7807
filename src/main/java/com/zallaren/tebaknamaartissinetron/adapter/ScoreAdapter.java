/*
 * Fills one row_score row per Score with the player's name and the score as text.
 */
package com.zallaren.tebaknamaartissinetron.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.model.Score;

import java.util.List;

/**
 * One row per saved score: the name and the score.
 */
public class ScoreAdapter extends ArrayAdapter<Score> {

    public ScoreAdapter(Context context, List<Score> scores) {
        super(context, R.layout.row_score, scores);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when none is offered for reuse; a reused row has both texts
        // replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_score, parent, false);
        }
        // The score is an int, so it goes through String.valueOf; passing the int straight to
        // setText would make Android read it as a string resource id.
        Score score = getItem(position);
        ((TextView) convertView.findViewById(R.id.textViewScoreName)).setText(score.name);
        ((TextView) convertView.findViewById(R.id.textViewScoreValue)).setText(String.valueOf(score.score));
        return convertView;
    }
}

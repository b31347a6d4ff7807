/*
 * Fills one row_result row per AnswerRecord, putting its number, both answers and its score into
 * text views and loading its picture from the app's assets through Picasso.
 */
package com.zallaren.tebaknamaartissinetron.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.model.AnswerRecord;

import java.util.List;

/**
 * One row per played round: number, picture, the player's answer, the right answer and the score.
 */
public class ResultAdapter extends ArrayAdapter<AnswerRecord> {

    public ResultAdapter(Context context, List<AnswerRecord> records) {
        super(context, R.layout.row_result, records);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list offers none to recycle; a recycled row keeps its
        // views and has every field overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_result, parent, false);
        }
        // index starts at 0, so the number shown is index + 1: the record with index 1 shows as
        // row 2.
        AnswerRecord record = getItem(position);
        ((TextView) convertView.findViewById(R.id.textViewResultNo)).setText(String.valueOf(record.index + 1));
        ((TextView) convertView.findViewById(R.id.textViewResultUserAnswer)).setText(record.userAnswer);
        ((TextView) convertView.findViewById(R.id.textViewResultCorrectAnswer)).setText(record.correctAnswer);
        ((TextView) convertView.findViewById(R.id.textViewResultScore)).setText(String.valueOf(record.score));
        ImageView picture = (ImageView) convertView.findViewById(R.id.imageViewResultPicture);
        Picasso.with(getContext()).load("file:///android_asset/" + record.imageUrl).into(picture);
        return convertView;
    }
}

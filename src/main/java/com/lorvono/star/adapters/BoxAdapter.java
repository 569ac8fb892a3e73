/*
 * A grid of digit boxes that collects points per digit and turns them into bids. The static boxes
 * method wires a screen: it builds one DigitModel per digit, binds them to a five-column grid
 * through this adapter, and hooks Clear to clear and Play to options followed by PlayBids.play
 * with total. Each ViewHolder's text watcher writes edits straight into its bound model and
 * refreshes totpo. The model list is therefore the one state that total, clear and options all
 * read. options must run before play: it returns null on the first out-of-range box, and play is
 * then skipped.
 */
package com.lorvono.star.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.R;
import com.lorvono.star.models.DigitModel;
import com.lorvono.star.utils.PlayBids;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The digit-box grid of the jodiboxrec1 screens (SingleSpecial, PlayKGame, PlayPana): one box per
 * DigitModel, its digit as the label and an EditText for its points. Typing writes the points into
 * the model and the running total into the host's totpo.
 */
public class BoxAdapter extends RecyclerView.Adapter<BoxAdapter.ViewHolder> {

    Context context;
    /**
     * The models that the boxes edit in place; position indexes it directly.
     */
    List<DigitModel> list;
    /**
     * Host label that is refreshed with total() after every typed edit and set to "0" by clear.
     */
    TextView totpo;

    public BoxAdapter(Context context, List<DigitModel> list, TextView totpo) {
        this.context = context;
        this.list = list;
        this.totpo = totpo;
    }

    /**
     * Sets up a digit-box screen in root (SingleSpecial, BoxGame): the sessions in autocom2, a box per
     * digit in jodiboxrec1 with the total in totpo, Clear, and Play for every box with points as bids
     * of gamecode. The limits are m and x with the given number.
     */
    public static void boxes(Activity activity, View root, List<String> digits, String limit, String gamecode) {
        // The launching intent supplies the session choices, each model's game name and the id
        // passed to play.
        Intent ii2 = activity.getIntent();
        // Read once per screen; for example, limit "13" reads the "x13" limit, and every box
        // shares it.
        int maxbid = PlayBids.limit(activity, "x" + limit);
        AutoCompleteTextView session = root.findViewById(R.id.autocom2);
        PlayBids.sessions(session, ii2);

        List<DigitModel> list = new ArrayList<>();
        // One empty box per digit, in the given order; each model gets the gamename extra and the
        // "m" limit, e.g. "m13".
        for (String digit : digits) {
            list.add(new DigitModel(digit, "", ii2.getStringExtra("gamename"), PlayBids.limit(activity, "m" + limit), ""));
        }
        RecyclerView rec = root.findViewById(R.id.jodiboxrec1);
        // Five boxes per row, so ten digits fill two rows.
        rec.setLayoutManager(new GridLayoutManager(activity, 5));
        BoxAdapter boxAdapter = new BoxAdapter(activity, list, root.findViewById(R.id.totpo));
        rec.setAdapter(boxAdapter);

        root.findViewById(R.id.clrbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxAdapter.clear();
            }
        });
        root.findViewById(R.id.playbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed session text becomes the gametype of every option.
                JSONArray options = boxAdapter.options(gamecode, session.getText().toString(), maxbid);
                // null means options already showed a dialog for an out-of-range box, so nothing
                // is played.
                if (options != null) {
                    // total() sums the same boxes options accepted, because both skip empty
                    // points.
                    PlayBids.play(activity, ii2.getStringExtra("id"), boxAdapter.total(), options, "credit3");
                }
            }
        });
    }

    /** The points of all boxes. */
    public int total() {
        int sum = 0;
        // Empty boxes count as zero; e.g. boxes holding "10", "" and "25" sum to 35.
        for (DigitModel d : list) {
            if (!d.getPoints().equals("")) {
                sum += Integer.parseInt(d.getPoints());
            }
        }
        return sum;
    }

    /** Empties every box (the Clear button). */
    public void clear() {
        for (DigitModel d : list) {
            d.setPoints("");
        }
        // Rebinding does not update totpo: bind nulls the holder's model before setting its text,
        // so the watcher skips. That is why the total is reset by hand below.
        notifyDataSetChanged();
        totpo.setText("0");
    }

    /**
     * The boxes with points as game_options, or null after showing the first box whose points are
     * under its minimum bid or over maxbid.
     */
    public JSONArray options(String gamecode, String gametype, int maxbid) {
        JSONArray arrayGame = new JSONArray();
        // Boxes are checked in list order, so the dialog names the first offending digit. For
        // example, with maxbid 1000 a box of 1500 stops the loop and returns null even when later
        // boxes are valid.
        for (DigitModel d : list) {
            if (d.getPoints().equals("")) {
                continue;
            }
            int point = Integer.parseInt(d.getPoints());
            // Each box is checked against its own minimum first and the shared maxbid second, so
            // one dialog reports at most one limit.
            if (point < d.getMinbid()) {
                PlayBids.ShowDialog(context, "Minimum bid is " + d.getMinbid() + " rs. (" + d.getDigit() + ")");
                return null;
            } else if (point > maxbid) {
                PlayBids.ShowDialog(context, "Maximum bid is " + maxbid + " rs. (" + d.getDigit() + ")");
                return null;
            }
            arrayGame.put(PlayBids.option(gamecode, gametype, d.getDigit(), d.getPoints()));
        }
        return arrayGame;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.box_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The model is cleared before setText so the watcher, which fires on setText, writes
        // neither the recycled row's old text nor the new text into any model. The model is
        // attached only afterwards, so later typing reaches the right model.
        holder.model = null;
        holder.digit.setText(list.get(position).getDigit());
        holder.points.setText(list.get(position).getPoints());
        holder.model = list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView digit;
        EditText points;
        /**
         * The model currently bound, or null while binding, so that programmatic text changes are
         * ignored.
         */
        DigitModel model;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            digit = itemView.findViewById(R.id.boxdigit);
            points = itemView.findViewById(R.id.boxpoint);
            points.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only user edits after binding get here; the whole list is re-summed on each
                    // keystroke, so totpo also stays exact when a box is emptied.
                    if (model != null) {
                        model.setPoints(s.toString());
                        totpo.setText(String.valueOf(total()));
                    }
                }
            });
        }
    }
}

/*
 * A selectable answer row that inflates its own layout and shows either a letter badge with a
 * label or a checkbox with a label. Callers pick the mode with showCheckBox or hideCheckBox before
 * setText, because setText chooses the background from that mode. Selection state comes through
 * the view's selected flag. Selecting the row checks the box, swaps the letter background, shows
 * the checkmark and bolds the label.
 */
package com.teltezo.claimit.presentation.bladderdiary.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ViewChoiceButtonBladderBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class ChoiceButton extends ConstraintLayout {

    private ViewChoiceButtonBladderBinding binding;
    private boolean isCheckBox;

    public ChoiceButton(Context context) {
        super(context);
        init();
    }

    public ChoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewChoiceButtonBladderBinding.inflate(inflater, this, true);
        // Every instance starts at the medium width until a caller changes it.
        setSize(Size.MEDIUM);
    }

    /**
     * The parent must accept LinearLayout params. Medium gives a row 250dp wide and match-parent
     * fills the width. Both sizes wrap their height and get an 8dp margin on every side.
     */
    public void setSize(Size size) {
        LinearLayout.LayoutParams params;
        if (size == Size.MATCH_PARENT) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params = new LinearLayout.LayoutParams(Utils.dpToPx(250), LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8));

        this.setLayoutParams(params);
    }

    public void showCheckBox() {
        isCheckBox = true;
        binding.checkmarkIV.setVisibility(GONE);
        binding.labelTV.setVisibility(GONE);
        binding.letterTV.setVisibility(GONE);
        binding.choiceCheckBox.setVisibility(VISIBLE);
        binding.checkBoxLabel.setVisibility(VISIBLE);
    }

    /**
     * The checkmark is left hidden here; dispatchSetSelected sets it to visible or invisible when
     * selection changes.
     */
    public void hideCheckBox() {
        isCheckBox = false;
        binding.labelTV.setVisibility(VISIBLE);
        binding.letterTV.setVisibility(VISIBLE);
        binding.choiceCheckBox.setVisibility(GONE);
        binding.checkBoxLabel.setVisibility(GONE);
    }

    public void setText(String text, Type type) {
        binding.labelTV.setText(text);
        binding.checkBoxLabel.setText(text);
        // The first character drives the letter badge, so empty text makes substring throw.
        setLetter(text.substring(0, 1), type);
        if (isCheckBox) {
            binding.layoutChoiceButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_yes_no_checkbox));
        } else {
            binding.layoutChoiceButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_yes_no));
        }
    }

    public void setLetter(String letter, Type type) {
        // For yes/no questions a label starting with y shows A and one starting with n shows B;
        // any other first letter leaves the badge text unchanged. Other types show the given
        // letter upper-cased, so 3 stays 3.
        if (type == Type.YES_NO) {
            if (letter.equalsIgnoreCase("y")) {
                binding.letterTV.setText("A");
            } else if (letter.equalsIgnoreCase("n")) {
                binding.letterTV.setText("B");
            }
        } else {
            binding.letterTV.setText(letter.toUpperCase());
        }
    }

    /**
     * Runs when setSelected is called on this view or when a parent passes selection down.
     */
    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);

        if (selected) {
            binding.choiceCheckBox.setChecked(true);
            // jumpDrawablesToCurrentState skips the checkbox transition, so rebound rows show
            // their new state at once.
            binding.choiceCheckBox.jumpDrawablesToCurrentState();
            binding.letterTV.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_choice_letter_selected));
            binding.checkmarkIV.setVisibility(VISIBLE);
            binding.labelTV.setTypeface(null, Typeface.BOLD);
        } else {
            binding.choiceCheckBox.setChecked(false);
            binding.choiceCheckBox.jumpDrawablesToCurrentState();
            binding.letterTV.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_choice_letter_unselected));
            binding.checkmarkIV.setVisibility(INVISIBLE);
            binding.labelTV.setTypeface(null, Typeface.NORMAL);
        }
    }

    public enum Size {
        MEDIUM, MATCH_PARENT
    }
}

/*
 * A RadioButton that adds support tinting for its background, button drawable and compound
 * drawables, plus emoji handling, each delegated to a helper object. The constructor prepares the
 * context, installs view tinting, then creates the button, background and compound-drawable
 * helpers and has each load the same attributes with radioButtonStyle as the default style.
 * Overridden setters and drawableStateChanged forward changes to the matching helper after super
 * has acted, so tints are reapplied to whatever the platform just installed.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import f2.BackgroundTintHelper;

import ii.DrawableLoader;

import m.cna.com.tw.App.R;

import x0.TintableBackground;

public class AppCompatRadioButton extends RadioButton implements TintableBackground {
	public final BackgroundTintHelper backgroundTintHelper;
	public final CompoundButtonHelper compoundButtonHelper;
	public EmojiTextViewHelper emojiTextViewHelper;
	public final CompoundDrawablesHelper compoundDrawablesHelper;

	public AppCompatRadioButton(Context context, AttributeSet set) {
		// applyContextInit runs inside the argument list of the super call, so it acts on the
		// context before the RadioButton constructor receives it.
		super(applyContextInit(context), set, R.attr.radioButtonStyle);
		ViewTintInstaller.install(getContext(), this);
		CompoundButtonHelper compoundButtonHelper = new CompoundButtonHelper(this);
		this.compoundButtonHelper = compoundButtonHelper;
		compoundButtonHelper.loadFromAttributes(set, R.attr.radioButtonStyle);
		BackgroundTintHelper backgroundTintHelper = new BackgroundTintHelper(this);
		this.backgroundTintHelper = backgroundTintHelper;
		backgroundTintHelper.loadFromAttributes(set, R.attr.radioButtonStyle);
		CompoundDrawablesHelper compoundDrawablesHelper = new CompoundDrawablesHelper(this);
		this.compoundDrawablesHelper = compoundDrawablesHelper;
		compoundDrawablesHelper.loadFromAttributes(set, R.attr.radioButtonStyle);
		getEmojiTextViewHelper().loadFromAttributes(set, R.attr.radioButtonStyle);
	}

	private static Context applyContextInit(Context context) {
		AppCompatContextInit.apply(context);
		return context;
	}

	private EmojiTextViewHelper getEmojiTextViewHelper() {
		// Created on first use instead of in the constructor, so setAllCaps, setFilters and
		// setEmojiCompatEnabled find a helper whenever they are first called.
		if (this.emojiTextViewHelper == null) {
			this.emojiTextViewHelper = new EmojiTextViewHelper(this);
		}
		return this.emojiTextViewHelper;
	}

	/**
	 * The null checks here and in other overrides matter because the superclass constructor can
	 * call overridden methods before this constructor has assigned the final helper fields, which
	 * are null until then.
	 */
	@Override
	public final void drawableStateChanged() {
		// Tints are reapplied after super updates the drawable state, so tinted drawables follow
		// the new pressed or checked state.
		super.drawableStateChanged();
		BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
		if (backgroundTintHelper != null) {
			backgroundTintHelper.applySupportBackgroundTint();
		}
		CompoundDrawablesHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
		if (compoundDrawablesHelper != null) {
			compoundDrawablesHelper.applyCompoundDrawablesTints();
		}
	}

	@Override
	public int getCompoundPaddingLeft() {
		return super.getCompoundPaddingLeft();
	}

	public ColorStateList getSupportBackgroundTintList() {
		BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
		if (backgroundTintHelper != null) {
			return backgroundTintHelper.getSupportBackgroundTintList();
		}
		return null;
	}

	public PorterDuff.Mode getSupportBackgroundTintMode() {
		BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
		if (backgroundTintHelper != null) {
			return backgroundTintHelper.getSupportBackgroundTintMode();
		}
		return null;
	}

	/**
	 * Button tint list and mode are read straight from the helper's fields, and are null while the
	 * helper does not yet exist.
	 */
	@Override
	public ColorStateList getSupportButtonTintList() {
		CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
		if (compoundButtonHelper != null) {
			return compoundButtonHelper.buttonTintList;
		}
		return null;
	}

	public PorterDuff.Mode getSupportButtonTintMode() {
		CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
		if (compoundButtonHelper != null) {
			return compoundButtonHelper.buttonTintMode;
		}
		return null;
	}

	/**
	 * These read the compound-drawable helper without a null check, so they must only be called
	 * after the constructor has run.
	 */
	public ColorStateList getSupportCompoundDrawablesTintList() {
		return this.compoundDrawablesHelper.getCompoundDrawablesTintList();
	}

	public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
		return this.compoundDrawablesHelper.getCompoundDrawablesTintMode();
	}

	@Override
	public void setAllCaps(boolean z) {
		super.setAllCaps(z);
		getEmojiTextViewHelper().setAllCaps(z);
	}

	@Override
	public void setBackgroundDrawable(Drawable drawable) {
		super.setBackgroundDrawable(drawable);
		BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
		if (backgroundTintHelper != null) {
			backgroundTintHelper.onSetBackgroundDrawable();
		}
	}

	@Override
	public void setBackgroundResource(int i) {
		super.setBackgroundResource(i);
		BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
		if (backgroundTintHelper != null) {
			backgroundTintHelper.onSetBackgroundResource(i);
		}
	}

	@Override
	public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
		super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
		CompoundDrawablesHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
		if (compoundDrawablesHelper != null) {
			compoundDrawablesHelper.applyCompoundDrawablesTints();
		}
	}

	@Override
	public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
		super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
		CompoundDrawablesHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
		if (compoundDrawablesHelper != null) {
			compoundDrawablesHelper.applyCompoundDrawablesTints();
		}
	}

	public void setEmojiCompatEnabled(boolean z) {
		getEmojiTextViewHelper().setEnabled(z);
	}

	@Override
	public void setFilters(InputFilter[] inputFilterArr) {
		// TextView stores whatever array the emoji helper returns for the given filters.
		super.setFilters(getEmojiTextViewHelper().getFilters(inputFilterArr));
	}

	public void setSupportBackgroundTintList(ColorStateList colorStateList) {
		BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
		if (backgroundTintHelper != null) {
			backgroundTintHelper.setSupportBackgroundTintList(colorStateList);
		}
	}

	public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
		BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
		if (backgroundTintHelper != null) {
			backgroundTintHelper.setSupportBackgroundTintMode(mode);
		}
	}

	@Override
	public void setSupportButtonTintList(ColorStateList colorStateList) {
		CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
		if (compoundButtonHelper != null) {
			compoundButtonHelper.buttonTintList = colorStateList;
			compoundButtonHelper.hasButtonTint = true;
			compoundButtonHelper.applyButtonTint();
		}
	}

	@Override
	public void setSupportButtonTintMode(PorterDuff.Mode mode) {
		CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
		if (compoundButtonHelper != null) {
			compoundButtonHelper.buttonTintMode = mode;
			compoundButtonHelper.hasButtonTintMode = true;
			compoundButtonHelper.applyButtonTint();
		}
	}

	/**
	 * Setting the compound tint list or mode applies it to the current drawables right away.
	 */
	public void setSupportCompoundDrawablesTintList(ColorStateList list) {
		CompoundDrawablesHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
		compoundDrawablesHelper.setCompoundDrawablesTintList(list);
		compoundDrawablesHelper.applyCompoundDrawablesTints();
	}

	public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
		CompoundDrawablesHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
		compoundDrawablesHelper.setCompoundDrawablesTintMode(mode);
		compoundDrawablesHelper.applyCompoundDrawablesTints();
	}

	@Override
	public void setButtonDrawable(int i) {
		// The id is resolved with DrawableLoader against this view's context and routed through
		// the Drawable overload, so the tint logic there still runs.
		setButtonDrawable(DrawableLoader.getDrawable(getContext(), i));
	}

	@Override
	public void setButtonDrawable(Drawable drawable) {
		super.setButtonDrawable(drawable);
		CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
		// Trace of the flag: a call that finds it false sets it true and applies the tint; the
		// next call finds it true, clears it and returns without applying; the call after that
		// applies again.
		if (compoundButtonHelper != null) {
			// Skip every other re-apply triggered by the drawable change
			if (compoundButtonHelper.skipNextApply) {
				compoundButtonHelper.skipNextApply = false;
				return;
			}
			compoundButtonHelper.skipNextApply = true;
			compoundButtonHelper.applyButtonTint();
		}
	}
}

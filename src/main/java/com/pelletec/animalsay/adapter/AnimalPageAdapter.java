/*
 * Supplies ViewPager pages for an animal array that seems to repeat without end: getCount reports
 * Integer.MAX_VALUE, and each position is reduced modulo the array length. Each page is an
 * inflated card showing the animal's image and name. Tapping a card plays audio through two
 * players shared by all pages, so a new tap stops whatever was playing. The voice-name flag is
 * fixed at construction, and the owner must call release when it drops the adapter.
 */
package com.pelletec.animalsay.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelletec.animalsay.R;
import com.pelletec.animalsay.bean.Animal;

public class AnimalPageAdapter extends PagerAdapter {

    private Context mContext;
    private Animal[] mAnimals;
    /**
     * Both players belong to the adapter, not to a page; they are replaced on each tap and set to
     * null only by release.
     */
    private MediaPlayer mPlayer;
    private MediaPlayer mPlayerNext;
    private boolean mIsVoiceNameEnable;

    public AnimalPageAdapter(Context context, Animal[] animals, boolean isVoiceNameEnable) {
        this.mContext = context;
        this.mAnimals = animals;
        this.mIsVoiceNameEnable = isVoiceNameEnable;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent, so the layout attributes on the card's root are not applied;
        // container.addView below attaches it.
        FrameLayout cardView = (FrameLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.animal_card, null);

        ImageView ivContent = cardView.findViewById(R.id.ivContent);
        TextView tvDescription = cardView.findViewById(R.id.tvDescription);

        // For example, with 51 animals page 519997 gives 519997 % 51 = 1, the second entry.
        final int finalPosition = position % mAnimals.length;

        ivContent.setImageResource(mAnimals[finalPosition].getImage());
        tvDescription.setText(mAnimals[finalPosition].getName());

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any previous clips are freed before new ones are made, so only one pair exists
                // at a time, even across pages.
                if (mPlayer != null) {
                    mPlayer.release();
                }

                if (mPlayerNext != null) {
                    mPlayerNext.release();
                }

                // MediaPlayer.create returns null when the resource cannot be prepared, hence the
                // null checks below.
                mPlayer = MediaPlayer.create(mContext,
                        mAnimals[finalPosition].getVoiceName());

                mPlayerNext = MediaPlayer.create(mContext,
                        mAnimals[finalPosition].getVoiceSound());

                // play the name first, then the animal's sound
                if (mPlayer != null) {
                    // The sound clip starts automatically when the name clip ends. With voice
                    // name off, only the sound player is started and this chain is never used.
                    mPlayer.setNextMediaPlayer(mPlayerNext);
                }

                if (mIsVoiceNameEnable) {
                    if (mPlayer != null) {
                        mPlayer.start();
                    }
                } else {
                    if (mPlayerNext != null) {
                        mPlayerNext.start();
                    }
                }

                Animation myAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_anim);
                cardView.startAnimation(myAnimation);
            }
        });

        container.addView(cardView);

        return cardView;
    }

    /**
     * Frees both shared players. The activity calls this when it replaces this adapter or closes.
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

        if (mPlayerNext != null) {
            mPlayerNext.release();
            mPlayerNext = null;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the card view itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }
}

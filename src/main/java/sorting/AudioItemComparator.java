package sorting;

import java.util.Comparator;

import m.cna.com.tw.App.DataModel.AudioDataModel.AudioItems;

/**
 * Kind 7: puts the audio playlist in the order of its items' Idx.
 */
public final class AudioItemComparator implements Comparator<AudioItems> {
    public final int kind;

    public AudioItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(AudioItems first, AudioItems second) {
        return Integer.compare(first.getIdx(), second.getIdx());
    }
}

/*
 * Reads one intent extra from an activity, typed by the fallback value. A String, Integer or
 * Boolean fallback picks the matching getter, and the fallback is returned when the extra is
 * missing. Both kinds run the same steps and differ only in the activity class the source is cast
 * to, so a source of the wrong class fails with a ClassCastException.
 */
package app.ui.article;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import m.cna.com.tw.App.ui.Article.ArticleActivity;
import m.cna.com.tw.App.ui.TopicCollection.TopicCollectionActivity;

/**
 * One lambda class for the intent-extra readers, chosen by kind. Kind 0 reads an ArticleActivity
 * intent extra, any other kind a TopicCollectionActivity extra. (A library's lazy that was merged
 * in here stays in that library.)
 */
public final class ExtraReaderLambda extends Lambda implements Function0 {

    public final int kind;
    /**
     * Default value; its runtime type also decides which getter is used.
     */
    public final Object fallback;
    public final Object source;
    /**
     * Extra name, cast to String on each read.
     */
    public final Object key;

    public ExtraReaderLambda(Object fallback, Object source, Object key, int kind) {
        super(0);
        this.kind = kind;
        this.fallback = fallback;
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0: {
                Object value = this.fallback;

                if (value instanceof String) {
                    // getStringExtra gives null for a missing key, and in that case the fallback
                    // is kept.
                    String stringExtra = ((ArticleActivity) this.source).getIntent().getStringExtra((String) this.key);

                    if (stringExtra != null) {
                        value = stringExtra;
                    }

                } else if (value instanceof Integer) {
                    // The fallback is passed in as the default, so a fallback of 5 with no extra
                    // under key returns 5.
                    value = ((ArticleActivity) this.source).getIntent().getIntExtra((String) this.key, ((Number) value).intValue());

                } else if (value instanceof Boolean) {
                    value = ((ArticleActivity) this.source).getIntent().getBooleanExtra((String) this.key, ((Boolean) value).booleanValue());

                } else {
                    // Any other fallback type, null included, is rejected with a RuntimeException.
                    throw new RuntimeException();
                }
                return value;
            }
            default: {
                // Same steps as kind 0, but reading TopicCollectionActivity's intent.
                Object value = this.fallback;

                if (value instanceof String) {
                    String stringExtra = ((TopicCollectionActivity) this.source).getIntent().getStringExtra((String) this.key);

                    if (stringExtra != null) {
                        value = stringExtra;
                    }

                } else if (value instanceof Integer) {
                    value = ((TopicCollectionActivity) this.source).getIntent().getIntExtra((String) this.key, ((Number) value).intValue());

                } else if (value instanceof Boolean) {
                    value = ((TopicCollectionActivity) this.source).getIntent().getBooleanExtra((String) this.key, ((Boolean) value).booleanValue());

                } else {
                    throw new RuntimeException();
                }
                return value;
            }
        }

    }
}

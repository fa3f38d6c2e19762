package com.activeandroid;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for ActiveAndroid (not served by any registry): database name and model classes. */
public class Configuration {

    final Context context;
    final String databaseName;
    final List<Class<? extends Model>> models;

    private Configuration(Builder builder) {
        context = builder.context;
        databaseName = builder.databaseName;
        models = builder.models;
    }

    public static class Builder {
        private final Context context;
        private String databaseName = "Application.db";
        private final List<Class<? extends Model>> models = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        @SafeVarargs
        public final Builder addModelClasses(Class<? extends Model>... classes) {
            models.addAll(Arrays.asList(classes));
            return this;
        }

        /**
         * The database name is never read from the app manifest's metadata, as ActiveAndroid does
         * when none is set.
         */
        public Configuration create() {
            return new Configuration(this);
        }
    }
}

package app.data;

import app.api.PrimaryModel;

/**
 * Holds one PrimaryModel reference, fixed at construction.
 */
public final class ApiHolder {
    public final PrimaryModel api;

    public ApiHolder(PrimaryModel api) {
        this.api = api;
    }
}

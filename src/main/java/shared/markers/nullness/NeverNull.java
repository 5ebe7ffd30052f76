package shared.markers.nullness;

public @interface NeverNull {}

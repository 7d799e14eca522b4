package com.androidnetworking.common;

/** Request priorities of the networking replacement; requests here all run at once. */
public enum Priority {
    LOW, HIGH
}

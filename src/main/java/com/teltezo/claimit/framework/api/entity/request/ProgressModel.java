package com.teltezo.claimit.framework.api.entity.request;

/**
 * The progress part of an UpdateProgress body.
 */
public class ProgressModel {
}

package com.belbevik.core.entity;

/**
 * The signed-in user.
 */
public class UserEntity {
}

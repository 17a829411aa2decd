/*
 * Declares a singleton object that has no members or bindings.
 */
package com.syneza.funnysound.di

object AppModule {

}

/*
 * Declares a class whose main entry point returns immediately, ignoring its arguments.
 */
package com.dalroren.realmoto;

public class Snippet {
	
	public static void main(String[] args) {

	}

}

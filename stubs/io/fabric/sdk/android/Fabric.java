// Plain stand-in for the crash-report SDK: keeps the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
	public static Fabric instance;
	public final Context context;
	public final Kit[] kits;

	Fabric(Context context, Kit[] kits) {
		this.context = context;
		this.kits = kits;
	}

	/**
	 * Each call replaces instance and starts no kit; Fabric's own with keeps the first instance
	 * and initializes its kits.
	 */
	public static Fabric with(Fabric fabric) {
		instance = fabric;
		return fabric;
	}

	public static class Builder {
		private final Context context;
		private Kit[] kits = new Kit[0];

		public Builder(Context context) {
			this.context = context;
		}

		public Builder kits(Kit... kits) {
			this.kits = kits;
			return this;
		}

		public Fabric build() {
			return new Fabric(context, kits);
		}
	}
}

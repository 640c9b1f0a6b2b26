// Stand-in for the B4A runtime's JSONParser; only its JSONGenerator (Map to JSON text) is used.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONObject;

public class JSONParser {
	public static class JSONGenerator {
		private java.util.Map<?, ?> map;

		public void Initialize(Map map) {
			this.map = map.getObject();
		}

		/** The map as the text of a JSON object. */
		public String ToString() {
			return new JSONObject(map).toString();
		}
	}
}

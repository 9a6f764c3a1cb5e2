package cz.obroria.terminal.spdh;

public final class SpdhHelper {
    private SpdhHelper (){}

    /**
     * Returns tag value, or null if the tag doesn't exist and is not required
     * @param spdh spdh object
     * @param tag tag to retrieve
     * @param required throw if the tag is missing
     * @return tag value
     */
	public static String getTag(Spdh spdh, SpdhTag tag, boolean required){
        // Returns null for an absent tag when required is false, and also when the tag map is
        // null.
        String tagVal = spdh.getTag(tag);
        if (tagVal==null && required){
            throw new SpdhRuntimeException("SPDH message is missing required tag '"+tag+"'. " + spdh);
        }
		return tagVal;
	}
}

/*
 * Holds a static, mutable map from face name to code; it starts empty and nothing here fills it,
 * so a lookup returns null.
 */
package com.dorrovio.employeemanager.Jchat.emoji;

import java.util.HashMap;
import java.util.Map;

/**
 * The face names typed as [name] and the code of each face's picture. The app holds no faces
 * (neither names nor pictures), so the table is empty and a [name] stays text.
 */
public class FaceCodeMap {

    public static final Map<String, String> faceMap = new HashMap<String, String>();
}

#!/usr/bin/env python3
"""Pins every resource that res/ defines to the id R.java gives it.

Usage: pin_resources.py R.java RES_DIR OUT_DIR
Writes OUT_DIR/values/public.xml (<public> lines) and OUT_DIR/values/ids.xml (one
<item type="id"> per @+id), for aapt's second -S folder with --auto-add-overlay.
"""
import os, re, sys
import xml.etree.ElementTree as ET

r_java, res_dir, out_dir = sys.argv[1:4]

ids = {}
kind = None
for line in open(r_java, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static final int (\w+)=(0x[0-9a-fA-F]+);", line)
    if m and kind != "styleable":
        ids.setdefault(kind, {})[m.group(1)] = m.group(2)

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "integer": "integer", "bool": "bool", "string-array": "array",
              "integer-array": "array", "array": "array", "attr": "attr"}
defined = set()
id_names = set()
for folder in sorted(os.listdir(res_dir)):
    res_type = folder.split("-")[0]
    for file in sorted(os.listdir(os.path.join(res_dir, folder))):
        path = os.path.join(res_dir, folder, file)
        if res_type != "values":
            defined.add((res_type, file.split(".")[0]))
        if not file.endswith(".xml"):
            continue
        text = open(path, encoding="utf-8").read()
        id_names.update(re.findall(r'@\+id/(\w+)', text))
        if res_type != "values":
            continue
        for element in ET.fromstring(text):
            name = element.get("name")
            if element.tag == "item" and element.get("type"):
                defined.add((element.get("type"), name))
            elif element.tag == "declare-styleable":
                defined.update(("attr", a.get("name")) for a in element.findall("attr")
                               if ":" not in a.get("name"))
            elif element.tag in VALUE_TAGS:
                defined.add((VALUE_TAGS[element.tag], name))
defined.update(("id", name) for name in id_names)

public = []
for res_type, name in sorted(defined):
    value = ids.get(res_type, {}).get(name.replace(".", "_"))
    if value is None:
        sys.exit(f"pin_resources: {res_type}/{name} has no id in R.java")
    public.append(f'    <public type="{res_type}" name="{name}" id="{value}"/>')

os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
with open(os.path.join(out_dir, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
with open(os.path.join(out_dir, "values", "ids.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n" + "".join(f'    <item type="id" name="{n}"/>\n'
                                        for n in sorted(id_names)) + "</resources>\n")

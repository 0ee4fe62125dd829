INSERT INTO GravityTbl(ID, GravityDensity, GravityBase, GravitySubWeight) VALUES (1, '9.8015', '9.7936', '0.0079');
INSERT INTO GravityTbl(ID, GravityDensity, GravityBase, GravitySubWeight) VALUES (2, '9.7940', '9.7936', '0.0004');
INSERT INTO GravityTbl(ID, GravityDensity, GravityBase, GravitySubWeight) VALUES (3, '9.7833', '9.7936', '-0.0103');
INSERT INTO GravityTbl(ID, GravityDensity, GravityBase, GravitySubWeight) VALUES (4, '9.7887', '9.7936', '-0.0049');
INSERT INTO GravityTbl(ID, GravityDensity, GravityBase, GravitySubWeight) VALUES (5, '9.8011', '9.7936', '0.0075');
